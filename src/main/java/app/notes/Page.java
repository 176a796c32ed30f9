/*
 * Models one page row (id, name, released flag) and writes it back with save. Its static helpers
 * work on lists of Note: copyAll clones each element into a new list, renumber builds on copyAll
 * and then sets entryPageOrder from list position, and allSaved saves the elements in list order.
 * queryPages loads the notes stored under pageId.
 */
package app.notes;

import android.content.ContentValues;

import storage.NoteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import util.Helpers;

public final class Page {

	public boolean released;
	public String pageName;
	public long pageId;

	@Override
	public final String toString(){
		return Helpers.appendAndBuild(new StringBuilder("_id:").append(pageId).append("\nreleased:").append(released).append("\npageName:"), pageName, "\n");
	}

	//ページに含まれるアイテムのコレクションを取得
	public final ArrayList queryPages(){
		NoteDatabase repo = new NoteDatabase(21);
		return repo.queryNotes(pageId);
	}

	//コレクションをコピー
	public static ArrayList copyAll(ArrayList items){
		ArrayList result = new ArrayList<>(items.size());
		Iterator<Note> iterator = items.iterator();
		while(iterator.hasNext()){
			result.add(iterator.next().clone());
		}
		return result;
	}

	//コレクションの順序を更新
	public static ArrayList renumber(ArrayList pages){
		// The input list itself is never modified; e.g. three notes in order x, y, z come back as
		// clones numbered 0, 1, 2.
		ArrayList result = copyAll(pages);
		int order = 0;
		Iterator<Note> iterator = result.iterator();
		while(iterator.hasNext()){
			Note item = iterator.next();
			item.entryPageOrder = order;
			order++;
		}
		return result;
	}

	//指定したコレクションの保存
	public static boolean allSaved(ArrayList pages){
		Iterator<Note> iterator = pages.iterator();
		while(iterator.hasNext()){
			Note item = iterator.next();
			// Stops at the first -1, so later items are not attempted while earlier saves remain.
			if( item.save() == -1 ){
				return false;
			}
		}
		return true;
	}

	//データベースの保存
	public final int save(){
		NoteDatabase repo = new NoteDatabase(21);
		repo.open();
		ContentValues values = new ContentValues();
		ResourceHelper t = repo.resources;
		values.put( t.getString(2131820674), String.valueOf(released) );
		values.put( t.getString(2131820673), pageName);
		// Both columns are written as strings, and only rows whose id column equals pageId are
		// matched; the method returns what the update call returns.
		return repo.db.update(t.getString(2131820908), values, t.getString(2131820672) + " = ?", new String[]{String.valueOf(pageId)} );
	}
}
