package app.notes;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import compat.CompatActivity;

import db.NoteDatabase;

import java.util.ArrayList;

public final class PageTabAdapter extends FragmentStateAdapter {

	/**
	 * Titles are read once, at construction. Later renames or added pages do not change this array
	 * or its length.
	 */
	public final CharSequence[] titles;

	public PageTabAdapter(CompatActivity fa){
		super(fa);
		NoteDatabase repo = new NoteDatabase(21);
		ArrayList pages = repo.queryAllPages();
		int count = pages.size();
		titles = new CharSequence[count];
		for(int i=0; i<count; i++){
			titles[i] = ((Page)pages.get(i)).pageName;
		}
	}

	@Override
	public final int a(){
		return titles.length;
	}
}
