/*
 * Reads all pages once at construction into parallel title and id arrays. For each position it
 * builds a PageListFragment whose argument bundle carries that page's id.
 */
package app.notes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import appcompat.CompatActivity;

import com.norvedor.dev.fornote.forNoteAppContext;

import storage.NoteDatabase;

import java.util.ArrayList;

public final class PageTabAdapter extends FragmentStateAdapter {

	public final CharSequence[] titles;
	public final long[] ids;

	public PageTabAdapter(CompatActivity fa){
		super(fa);
		NoteDatabase repo = new NoteDatabase(21);
		ArrayList pages = repo.queryAllPages();
		int count = pages.size();
		titles = new CharSequence[count];
		ids = new long[count];
		// Entry i of both arrays is the same page; later database changes are not picked up by
		// this instance.
		for(int i=0; i<count; i++){
			titles[i] = ((Page)pages.get(i)).pageName;
			ids[i] = ((Page)pages.get(i)).pageId;
		}
	}

	@Override
	public final int a(){
		return titles.length;
	}

	@Override
	public final Fragment createFragment(int position){
		Bundle args = new Bundle();
		// PageListFragment reads the page id back as an int under this key.
		args.putInt(forNoteAppContext.instance.getApplicationContext().getResources().getString(2131820743), (int)ids[position]);
		PageListFragment fragment = new PageListFragment();
		fragment.X(args);
		return fragment;
	}
}
