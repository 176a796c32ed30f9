// Stand-in for AppCompat's SearchView: a row with a one-line query field and a submit button.
// Submitting (the button, or the keyboard's action) passes a non-blank query to the listener's
// onQueryTextSubmit. The view is always expanded, so setIconifiedByDefault changes nothing.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import search.QueryTextListener;

public class SearchView extends LinearLayout {
    final EditText queryField;
    final ImageButton submitButton;
    QueryTextListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        queryField = new EditText(context);
        queryField.setSingleLine(true);
        queryField.setInputType(InputType.TYPE_CLASS_TEXT);
        queryField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryField.setHint(android.R.string.search_go);
        queryField.setOnEditorActionListener((view, actionId, event) -> {
            submit();
            return true;
        });
        addView(queryField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        submitButton = new ImageButton(context);
        submitButton.setImageResource(android.R.drawable.ic_menu_search);
        submitButton.setContentDescription(context.getText(android.R.string.search_go));
        submitButton.setVisibility(GONE);
        submitButton.setOnClickListener(view -> submit());
        addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Empty body: this row never collapses, while AppCompat's SearchView shrinks to a search icon
     * whenever iconifiedByDefault is true and the query is not in use.
     */
    public void setIconifiedByDefault(boolean iconified) {
    }

    public void setSubmitButtonEnabled(boolean enabled) {
        submitButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** Drops the query field's focus. */
    public void b() {
        clearFocus();
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        this.listener = listener;
    }

    /** Puts the text in the query field, as if typed, and submits it when submit is true. */
    public void setQuery(CharSequence query, boolean submit) {
        queryField.setText(query);
        if (submit) {
            submit();
        }
    }

    void submit() {
        CharSequence query = queryField.getText();
        if (listener != null && TextUtils.getTrimmedLength(query) > 0) {
            listener.onQueryTextSubmit(query.toString());
        }
    }
}
