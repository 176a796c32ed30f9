/*
 * Lists every page and lets the user rename one. A tap on the child view with id 2131231180 opens
 * EditNoteDialog prefilled with that page's name. The dialog's result renames the page in memory,
 * saves it and puts the old name back when save returns -1. After a rename the adapter is
 * refreshed and the host MainActivity runs setupViewPager again.
 */
package app.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.norvedor.dev.fornote.MainActivity;

import storage.NoteDatabase;

import java.util.ArrayList;
import java.util.Objects;

public class PageRenameFragment extends Fragment implements AdapterView.OnItemClickListener, FragmentResultListener {

	public ResourceHelper res;
	public NoteListAdapter adapter;

	public ArrayList pages;
	public int selectedPosition;

	@Override
	public final void G(Bundle savedInstanceState){
		super.G(savedInstanceState);
		res = new ResourceHelper();
		// Elements are Page objects, cast as such wherever used.
		pages = new NoteDatabase(21).queryAllPages();
		// Registers for rename results up front; onItemClick registers again before each dialog.
		t().setFragmentResultListener(res.getString(2131820746), this, this);
	}

	@Override
	public final View H(LayoutInflater inflater, ViewGroup container){
		View view = inflater.inflate(2131427458, container, false);
		ListView listView = view.findViewById(2131231184);
		adapter = new NoteListAdapter(2, pages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public final void onFragmentResult(String requestKey, Bundle args){
		if(requestKey.equals(res.getString(2131820746))){
			//データの仮更新
			String newTitle = args.getString(res.getString(2131820737));
			String pageName = ((Page)pages.get(selectedPosition)).pageName;
			((Page)pages.get(selectedPosition)).pageName = newTitle;
			//データベースへの保存に失敗した場合は仮更新前に戻す
			int rc = ((Page)pages.get(selectedPosition)).save();
			if(rc == -1) {
				((Page)pages.get(selectedPosition)).pageName = pageName;
				((Page)pages.get(selectedPosition)).save();
			}

			adapter.notifyDataSetChanged();

			// s() must yield a MainActivity; requireNonNull throws NullPointerException if it is
			// null, before setupViewPager runs.
			MainActivity act = (MainActivity)s();
			Objects.requireNonNull(act);
			act.setupViewPager();
		}
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id){
		selectedPosition = position;
		int viewId = view.getId();
		// Other child ids are ignored, though selectedPosition is still updated.
		if(viewId==2131231180){
			String pageTitle = ((Page)pages.get(selectedPosition)).pageName;
			Bundle arg = new Bundle();
			arg.putString( res.getString(2131820737), pageTitle);
			FragmentManager fm = this.t();
			fm.setFragmentResultListener(res.getString(2131820746), this, this);
			EditNoteDialog nDialog = new EditNoteDialog();
			nDialog.X(arg);
			nDialog.a0(fm, res.getString(2131820859));
		}
	}
}
