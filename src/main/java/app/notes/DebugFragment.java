/*
 * A debug screen fragment that builds its view from fragment_debug. It keeps public references to
 * six buttons, a result TextView and a NoteDatabase, and wires each button to a
 * DebugButtonListener carrying that button's action code. The listeners read database and
 * resultView straight from these fields, so the fragment serves as their shared state.
 */
package app.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvedor.dev.fornote.R;

import storage.NoteDatabase;

public class DebugFragment extends Fragment {

    public TextView resultView;
    public Button backButton;
    public Button notesButton;
    public Button bodiesButton;
    public Button pagesButton;
    public Button currentPageButton;
    public Button securityButton;
    /**
     * Created in G. DebugButtonListener calls open() on it before each query it builds.
     */
    public NoteDatabase database;


    public DebugFragment() {
        // Required empty public constructor
    }

    @Override
    public void G(Bundle savedState) {
        super.G(savedState);

        database = new NoteDatabase(21);
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_debug, container, false);

        backButton = view.findViewById(R.id.debug_backButton);
        notesButton = view.findViewById(R.id.debug_notesButton);
        bodiesButton = view.findViewById(R.id.debug_bodiesButton);
        pagesButton = view.findViewById(R.id.debug_pagesButton);
        currentPageButton = view.findViewById(R.id.debug_currentPageButton);
        securityButton = view.findViewById(R.id.debug_securityButton);
        resultView = view.findViewById(R.id.debug_resultView);

        return view;
    }

    @Override
    public void K() {
        super.K();
    }

    /**
     * R dereferences the button fields assigned in H, so H must have run on this instance first or
     * setOnClickListener throws NullPointerException. Codes 0 to 5 match DebugButtonListener's
     * branches, and 5 reaches its default arm.
     */
    @Override
    public void R() {
        backButton.setOnClickListener(new DebugButtonListener(this, 0));
        notesButton.setOnClickListener(new DebugButtonListener(this, 1));
        bodiesButton.setOnClickListener(new DebugButtonListener(this, 2));
        pagesButton.setOnClickListener(new DebugButtonListener(this, 3));
        currentPageButton.setOnClickListener(new DebugButtonListener(this, 4));
        securityButton.setOnClickListener(new DebugButtonListener(this, 5));
    }

}
