/*
 * Shows the notes of one page in a ListView with three floating buttons, and edits those notes
 * through dialogs. G loads the page given by the argument bundle and its notes into pages, and H
 * builds the adapter from that list, so G must run first. onItemClick records selectedPosition and
 * the scroll position; each dialog's result returns to onFragmentResult under its request key and
 * acts on the note at selectedPosition. Most edits set fields in memory, save, and restore and
 * re-save the old values when save returns -1.
 */
package app.notes;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import util.ColorResolver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvedor.dev.fornote.forNoteAppContext;

import storage.NoteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import util.Helpers;

public class PageListFragment extends Fragment implements AbsListView.OnScrollListener, View.OnClickListener, AdapterView.OnItemClickListener, FragmentResultListener {

	public ResourceHelper res;

	public RelativeLayout layout;
	public ListView listView;
	public FloatingActionButton addButton;
	public FloatingActionButton searchButton;
	public FloatingActionButton sortButton;

	public NoteListAdapter adapter;

	public ArrayList pages;
	/**
	 * Set by onItemClick and read by every dialog result handler, which therefore assume a row was
	 * tapped first.
	 */
	public int selectedPosition;
	/**
	 * First visible row and its top offset in pixels, captured on each item tap and restored after
	 * reloads.
	 */
	public int savedFirstVisible, savedOffset;

	public Page pageRepo;

	public GlobalLayoutListener layoutListener;
	/**
	 * Subtracted from the floating buttons' downward shift in onScroll.
	 */
	public int scrollOffset;
	/**
	 * Theme action bar size in pixels, or 0 when the theme does not resolve it.
	 */
	public int actionBarHeight;


	/**
	 * G reads the page id stored as an int, finds that page and loads its notes; when the bundle
	 * in x is null, pageRepo and pages stay null.
	 */
	@Override
	public final void G(Bundle savedInstanceState){
		super.G(savedInstanceState);
		res = new ResourceHelper();

		BaseBundle args = this.x;
		if(args!=null){
			// Same resource key PageTabAdapter uses when it puts the id.
			int pageId = args.getInt(res.getString(2131820743));
			pageRepo = new NoteDatabase(21).findPage(pageId);
			pages = pageRepo.queryPages();
		}
	}

	@Override
	public final View H(LayoutInflater inflater, ViewGroup container){

		View view = inflater.inflate(2131427441, container, false);

		layout = view.findViewById(2131231146);
		addButton = view.findViewById(2131231142);
		searchButton = view.findViewById(2131231143);
		sortButton = view.findViewById(2131231144);
		listView = view.findViewById(2131231145);

		adapter  = new NoteListAdapter(1, pages);
		listView.setAdapter(adapter);

		//スクロールイベントの設定
		listView.setOnScrollListener(this);

		addButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		//レイアウト完了時のリスナーを登録
		layoutListener = new GlobalLayoutListener(1, this);
		layout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		actionBarHeight = 0;
		//アクションバーの高さを取得
		Context appContext = forNoteAppContext.instance.getApplicationContext();
		TypedValue typed_value = new TypedValue();
		// resolveAttribute returns false when the theme lacks the attribute, leaving
		// actionBarHeight at 0.
		if(appContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, typed_value, true)) {
			// Converts the complex dimension to whole pixels, e.g. 56dp at density 2.0 gives 112.
			actionBarHeight = TypedValue.complexToDimensionPixelSize(typed_value.data, this.x().getDisplayMetrics());
		}

		return view;

	}

	//ページデータをロードして設定
	public final void reloadPages(){
		pages = pageRepo.queryPages();
		adapter  = new NoteListAdapter(1, pages);
		listView.setAdapter(adapter);
		listView.setSelectionFromTop(savedFirstVisible, savedOffset);
	}

	//選択されたページをオープンする
	public final void openPage(int position, long id){
		// Stays null for a noteType matching neither string, in which case nothing opens.
		Fragment fragment = null;
		String noteType = ((Note)pages.get(position)).noteType;
		if(noteType.equals(res.getString(2131820630))){
			fragment = EditNoteFragment.newInstance(id);
		}else if(noteType.equals(res.getString(2131820629))){
			fragment = NoteListFragment.newInstance(id);
		}

		if(fragment!=null) {
			FragmentManager fm = w();
			BackStackRecord ft = new BackStackRecord(fm);
			ft.g(2131230883, fragment, null, 2);
			ft.c();
			ft.e(false);
		}
	}

	//ページ名の変更ダイアログの生成
	public final void showIconDialog(){
		// Reads noteIcon of the note at selectedPosition, so a row must have been tapped first.
		String name = ((Note)pages.get(selectedPosition)).noteIcon;
		Bundle args = new Bundle();
		args.putString( res.getString(2131820740), name);
		FragmentManager fm = t();
		// Registered before showing the dialog; its result under this key is handled in
		// onFragmentResult by saving noteIcon.
		fm.setFragmentResultListener(res.getString(2131820747), this, this);
		PageTitleDialog dialog = new PageTitleDialog();
		dialog.X(args);
		dialog.a0(fm, res.getString(2131820865));
	}

	/**
	 * Dispatches on requestKey; a key matching none of the branches is ignored.
	 */
	@Override
	public final void onFragmentResult(String requestKey, Bundle args){
		// Menu result from BodyToggleDialog, opened in onItemClick; the int under the button key
		// picks the action.
		if(requestKey.equals( res.getString(2131820749) )){
			int buttonId = args.getInt( res.getString(2131820733));
			// Toggles editLock and saves; on -1 the old flag is restored and saved again.
			if(buttonId==2131231081){
				boolean locked = ((Note) pages.get(selectedPosition)).editLock;
				((Note) pages.get(selectedPosition)).editLock = !locked;
				if( ((Note) pages.get(selectedPosition)).save() == -1){
					((Note) pages.get(selectedPosition)).editLock = locked;
					((Note)pages.get(selectedPosition)).save();
				}
			}else if(buttonId==2131231080){
				// Rename: shows EditNoteDialog with the current title, whose result returns under
				// the key handled further down.
				String pageName = ((Note) pages.get(selectedPosition)).title;
				Bundle arg = new Bundle();
				arg.putString(res.getString(2131820737), pageName);
				FragmentManager fm = this.t();
				fm.setFragmentResultListener(res.getString(2131820746), this, this);
				EditNoteDialog n_dialog = new EditNoteDialog();
				n_dialog.X(arg);
				n_dialog.a0(fm, res.getString(2131820859));
			}else if(buttonId==2131231079){
				openPage(selectedPosition, ((Note) pages.get(selectedPosition)).noteId );
			}else if(buttonId==2131231082){
				showIconDialog();
			}else if(buttonId==2131231076){
				// Color change: ChoiceDialog starts from the current bgColor1 and reports back
				// under the color key.
				int currentColor = ( (Note)pages.get(selectedPosition)).bgColor1;
				Bundle arg = new Bundle();
				arg.putInt( res.getString(2131820735), currentColor);
				FragmentManager fm = this.t();
				fm.setFragmentResultListener(res.getString(2131820745), this, this);
				ChoiceDialog c_dialog = new ChoiceDialog();
				c_dialog.X(arg);
				c_dialog.a0(fm, res.getString(2131820864));
			}else if(buttonId==2131231077){
				// Color reset: both background colors go to the two default color resources.
				String updateTime = res.format(ResourceHelper.now());
				//背景色はデフォルト色で更新
				int newColor1 = ColorResolver.getColor(res.context, 2131034149);
				int newColor2 = ColorResolver.getColor(res.context, 2131034150);
				((Note)pages.get(selectedPosition)).bgColor1 = newColor1;
				((Note)pages.get(selectedPosition)).bgColor2 = newColor2;
				((Note)pages.get(selectedPosition)).updateDate = updateTime;
				((Note)pages.get(selectedPosition)).save();

				//ページに含まれるアイテムのデータも同じ色で更新
				ArrayList items = ((Note)pages.get(selectedPosition)).loadPages();
				// Every item loadPages returns for this note receives the same two colors and is
				// saved one by one.
				Iterator iterator = items.iterator();
				while(iterator.hasNext()) {
					NoteItem itemData = (NoteItem)iterator.next();
					itemData.colorA = newColor1;
					itemData.colorB = newColor2;
					itemData.save();
				}
				adapter.notifyDataSetChanged();
			} else if(buttonId==2131231078){
				//削除のため一時的にコレクションをコピー
				ArrayList copyPages = Page.copyAll(pages);
				// With a raw list and an int argument this is remove(int), deleting by index, not
				// by value.
				copyPages.remove(selectedPosition);
				//順序を振り直す
				copyPages = Page.renumber(copyPages);
				// Checks that stored orders run 0..n-1: with orders 0,1,2 and row 1 deleted, the
				// copy renumbers to 0,1, and 2-1 equals 1, so it passes; stored orders 0,1,5 fail
				// and nothing is deleted.
				Note lastItem = (Note)pages.get( pages.size()-1 );
				int stdValue = lastItem.entryPageOrder;
				boolean isRenumbered;
				// Deleting the only note leaves an empty copy, which passes only if that note's
				// order was 0.
				if(copyPages.size()==0){
					isRenumbered = stdValue == 0;
				}else{
					Note lastPage = (Note)copyPages.get(copyPages.size()-1);
					isRenumbered = stdValue - 1 == lastPage.entryPageOrder;
				}
				if(isRenumbered){
					// New orders are written while the deleted note's row still exists; the delete
					// runs only if all of them saved.
					boolean saveOk = Page.allSaved(copyPages);
					//ページの削除・データベースの更新・ビューの更新
					if(saveOk){
						int resultCode = ((Note)pages.get(selectedPosition)).delete();
						if(resultCode == -1){
							// Delete failed, so the orders held in pages are written back.
							Page.allSaved(pages);
						}
						reloadPages();
					}else{
						// A failed renumber save writes the orders in pages back to the database.
						Page.allSaved(pages);
					}
				}

			}
		}else if(requestKey.equals(res.getString(2131820746))){
			// Rename result; currentTitle and currentTime are captured first so the rollback below
			// can restore them.
			String updateTime = res.format(ResourceHelper.now());
			String newTitle = args.getString(res.getString(2131820737));
			String currentTitle = ((Note)pages.get(selectedPosition)).title;
			String currentTime = ((Note)pages.get(selectedPosition)).updateDate;

			//仮更新
			((Note)pages.get(selectedPosition)).title = newTitle;
			((Note)pages.get(selectedPosition)).updateDate = updateTime;

			//データベースの上書きに失敗したら前の状態に戻す
			int resultCode = ((Note)pages.get(selectedPosition)).save();
			if(resultCode == -1){
				((Note)pages.get(selectedPosition)).title = currentTitle;
				((Note)pages.get(selectedPosition)).updateDate = currentTime;
				((Note)pages.get(selectedPosition)).save();
			}
			adapter.notifyDataSetChanged();

		}else if(requestKey.equals( res.getString(2131820747))){
			// Icon result: same capture, tentative update and rollback pattern as the rename
			// branch, applied to noteIcon.
			String updateTime = res.format(ResourceHelper.now());
			String newName = args.getString( res.getString(2131820740));
			String currentName = ( (Note)pages.get(selectedPosition)).noteIcon;
			String currentTime = ( (Note)pages.get(selectedPosition)).updateDate;

			( (Note)pages.get(selectedPosition)).noteIcon = newName;
			( (Note)pages.get(selectedPosition)).updateDate = updateTime;
			int resultCode = ( (Note) pages.get(selectedPosition)).save();
			if(resultCode == -1){
				((Note)pages.get(selectedPosition)).noteIcon = currentName;
				((Note)pages.get(selectedPosition)).updateDate = currentTime;
				((Note)pages.get(selectedPosition)).save();
			}
			adapter.notifyDataSetChanged();

		}else if(requestKey.equals(res.getString(2131820745))){
			String updateTime = res.format(ResourceHelper.now());
			int newColor = args.getInt( res.getString(2131820735));
			int currentColor = ((Note)pages.get(selectedPosition)).bgColor1;
			String currentTime = ((Note)pages.get(selectedPosition)).updateDate;
			//カラーパレットを設定
			boolean isList = ((Note)pages.get(selectedPosition)).noteType.equals(res.getString(2131820630));
			// Notes whose type matches the string openPage sends to EditNoteFragment also recolor
			// their first loaded item, which must exist.
			if(isList){
				ArrayList pageItem = ((Note)pages.get(selectedPosition)).loadPages();
				NoteItem slice = (NoteItem)pageItem.get(0);
				((Note)pages.get(selectedPosition)).bgColor1=newColor;
				((Note)pages.get(selectedPosition)).updateDate = updateTime;
				slice.colorA=newColor;
				// Both saves run before the check, so one may have succeeded; the rollback
				// re-saves the note and the item together.
				int pageCode = ((Note)pages.get(selectedPosition)).save();
				int itemCode = slice.save();
				if(pageCode == -1 || itemCode == -1){
					((Note)pages.get(selectedPosition)).bgColor1 = currentColor;
					((Note)pages.get(selectedPosition)).updateDate = currentTime;
					((Note)pages.get(selectedPosition)).save();
					slice.colorA=currentColor;
					slice.save();
				}
			}else{
				//データベース更新と仮更新
				((Note)pages.get(selectedPosition)).bgColor1=newColor;
				((Note)pages.get(selectedPosition)).updateDate = updateTime;
				int resultCode = ((Note)pages.get(selectedPosition)).save();
				if(resultCode == -1){
					//更新に失敗したら前の状態へ戻す
					((Note)pages.get(selectedPosition)).bgColor1=currentColor;
					((Note)pages.get(selectedPosition)).updateDate = currentTime;
					((Note)pages.get(selectedPosition)).save();
				}
			}
			adapter.notifyDataSetChanged();

		}else if(requestKey.equals( res.getString(2131820744))){
			// Add result from AddPageDialog; the given name is compared with a reserved string
			// resource before inserting.
			String pageName = args.getString( res.getString(2131820742));
			//指定の名称と一致する場合は追加しない
			if(!Objects.equals(pageName, res.getString(2131820790))) {
				String updateTime = res.format(ResourceHelper.now());
				NoteDatabase repo = new NoteDatabase(21);
				// The new note goes at the end: with three notes under this page, initOrder is 3.
				int initOrder = repo.queryNotes(pageRepo.pageId).size();
				long pageId = pageRepo.pageId;
				repo.open();
				ContentValues values = new ContentValues();
				ResourceHelper t = repo.resources;
				values.put(Helpers.putAndGetKey(t, 2131820670, values, pageName, 2131820663), t.getString(2131820622));
				values.put(t.getString(2131820658), t.getString(2131820617));
				String colorKey = t.getString(2131820656);
				Context context = t.context;
				values.put(colorKey, String.valueOf(ColorResolver.getColor(context, 2131034149)));
				values.put(t.getString(2131820657), String.valueOf(ColorResolver.getColor(context, 2131034150)));
				values.put(t.getString(2131820662), String.valueOf(context.getResources().getDimension(2131099809)));
				values.put(t.getString(2131820665), t.getString(2131820624));
				values.put(t.getString(2131820660), t.getString(2131820619));
				values.put(t.getString(2131820666), t.getString(2131820625));
				values.put(t.getString(2131820661), Long.valueOf(pageId));
				values.put(t.getString(2131820668), Integer.valueOf(initOrder));
				values.put(t.getString(2131820667), t.getString(2131820626));
				values.put(t.getString(2131820659), updateTime);
				values.put(Helpers.putAndGetKey(t, 2131820671, values, updateTime, 2131820655), t.getString(2131820614));
				values.put(t.getString(2131820669), "");

				// insert returns -1L on failure, which skips registering the new note; the list
				// below is re-queried either way.
				if (repo.db.insert(t.getString(2131820907), null, values) != -1L) {
					// Takes the latest id of the same table and passes it, with the size of
					// findPages for that id, to addPage.
					long newNoteId = repo.latestId(forNoteAppContext.instance.getApplicationContext().getResources().getString(2131820907));
					repo.addPage(repo.findPages(newNoteId).size(), newNoteId);
				}
				//ビューを更新
				pages = pageRepo.queryPages();
				adapter = new NoteListAdapter(1, pages);
				listView.setAdapter(adapter);
				listView.setSelectionFromTop(adapter.items.size(), 0);
			}else{
				res.showToast(res.getString(2131820791), 1);
			}

		}else if(requestKey.equals( res.getString(2131820751))){
			// An empty list is skipped, since the check below reads the last element of both
			// lists.
			if(pages.size()!=0){
				int direction = args.getInt( res.getString(2131820734) );
				int sortKey = args.getInt(res.getString(2131820733));

				String className = Page.class.getSimpleName();
				// Sorts a fresh query rather than pages, so pages still holds the old order for
				// the check and for restoring.
				ArrayList copyPages = pageRepo.queryPages();
				Collections.sort(copyPages, new NoteComparator(direction, sortKey, className, 1) );
				copyPages = Page.renumber(copyPages);
				//順序の振り直しを確認し、すべて保存できたらリフレッシュする
				Note pageItem1 = (Note)pages.get(pages.size()-1);
				// Saves only when the sorted list's last order equals the stored last order, e.g.
				// stored 0,1,2 renumber to 0..2 and match, while stored 0,2,5 give 2 against 5 and
				// nothing is saved.
				int lastIndex = pageItem1.entryPageOrder;
				Note pageItem2 = (Note)copyPages.get(copyPages.size()-1);
				if(pageItem2.entryPageOrder == lastIndex){
					if(Page.allSaved(copyPages)){
						pages = pageRepo.queryPages();
						adapter = new NoteListAdapter(1, pages);
						listView.setAdapter(adapter);
						listView.setSelectionFromTop(savedFirstVisible, savedOffset);
					}else{
						// A partial save is undone by writing the orders in pages back.
						Page.allSaved(pages);
					}
				}
			}
		}
	}

	@Override
	public final void onClick(View v){
		int id = v.getId();
		if(id==2131231142) {
			//追加ボタンが押された場合はダイアログを表示
			FragmentManager fm = t();
			fm.setFragmentResultListener(res.getString(2131820744), this, this);
			AddPageDialog dialog = new AddPageDialog();
			dialog.a0(fm, res.getString(2131820856));
		}else if(id==2131231143){
			//並べ替えボタンが選択された場合はリストを並び替える
			SearchFragment searchList = new SearchFragment();
			// id 2131231143 is searchButton as bound in H, and it opens SearchFragment in
			// container 2131230883.
			FragmentManager fm = w();
			BackStackRecord ft = new BackStackRecord(fm);
			ft.g(2131230883, searchList, null, 2);
			ft.c();
			ft.e(false);
		}else if(id==2131231144){
			FragmentManager fm = t();
			fm.setFragmentResultListener(res.getString(2131820751), this, this);
			SelectionDialogFragment sortDialog = new SelectionDialogFragment();
			sortDialog.a0(fm, res.getString(2131820866));
		}
	}

	//ページリストをタッチしたときの振る舞い
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id){
		// Stored first because the dialogs opened below, and their result handlers, read it later.
		selectedPosition = position;
		//スクロール位置を覚えておくための準備
		int scrollFirstVisible = listView.getFirstVisiblePosition();
		// Pixel top of the first visible child relative to the list, e.g. row 4 scrolled up 30
		// pixels saves 4 and -30; 0 when no child exists.
		int scrollOffset = 0;
		int listChildCount = listView.getChildCount();
		if(listChildCount>0){
			scrollOffset = listView.getChildAt(0).getTop();
		}
		int[] currentOffset = {scrollFirstVisible, scrollOffset};
		savedFirstVisible = currentOffset[0];
		savedOffset = currentOffset[1];

		// Branches on the id of the view passed in, which ItemClickListener sets to the child view
		// it was clicked on.
		int viewId = view.getId();
		if(viewId==2131231148){
			openPage(position, id);
		}else if(viewId==2131231149){
			boolean locked = ((Note)pages.get(position)).editLock;
			Bundle arg = new Bundle();
			arg.putBoolean( res.getString(2131820738), locked);
			FragmentManager fm = this.t();
			fm.setFragmentResultListener(res.getString(2131820749), this, this);
			BodyToggleDialog dialog = new BodyToggleDialog();
			dialog.X(arg);
			dialog.a0(fm, res.getString(2131820861));
		}else if(viewId==2131231150){
			if( ( (Note)pages.get(position)).editLock ){
				//選択したページが変更禁止だった場合はメッセージを表示
				res.showToast(res.getString(2131820792), 0);
			}else {
				showIconDialog();
			}
		}
	}

	//スクロールイベントを取得し、ＦＡＢを移動させる
	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount){
		int childCount = absListView.getChildCount();
		if(childCount!=0){
			View bottomChild = absListView.getChildAt(childCount - 1);
			int lastItemPosition = absListView.getLastVisiblePosition();
			float fabGap = res.context.getResources().getDimension(2131099805);

			// Fires when the last item is visible and its bottom sits within the bottom padding,
			// so the end of the list is reached.
			if(lastItemPosition==totalItemCount-1 && bottomChild.getBottom() <= absListView.getBottom()-absListView.getPaddingBottom()){
				// Shift is actionBarHeight plus two fabGap minus scrollOffset, e.g. 112 + 2*16 - 0
				// = 144 pixels down; all three buttons share it over 300 ms.
				ObjectAnimator animation = ObjectAnimator.ofFloat(addButton, "translationY", -scrollOffset+(actionBarHeight+fabGap*2) );
				animation.setDuration(300);
				animation.start();

				ObjectAnimator animation2 = ObjectAnimator.ofFloat(searchButton, "translationY", -scrollOffset+(actionBarHeight+fabGap*2) );
				animation2.setDuration(300);
				animation2.start();

				ObjectAnimator animation3 = ObjectAnimator.ofFloat(sortButton, "translationY", -scrollOffset+(actionBarHeight+fabGap*2) );
				animation3.setDuration(300);
				animation3.start();
			}

			// At the very top the three buttons return to translationY 0; when every row fits on
			// screen both this and the block above run in the same call.
			if(absListView.getFirstVisiblePosition()==0 && absListView.getChildAt(0).getTop() == absListView.getPaddingTop() ) {
				ObjectAnimator animation = ObjectAnimator.ofFloat(addButton, "translationY", 0);
				animation.setDuration(300);
				animation.start();
				ObjectAnimator animation2 = ObjectAnimator.ofFloat(searchButton, "translationY", 0);
				animation2.setDuration(300);
				animation2.start();
				ObjectAnimator animation3 = ObjectAnimator.ofFloat(sortButton, "translationY", 0);
				animation3.setDuration(300);
				animation3.start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState){
		//何も処理しない
	}
}
