/*
 * Runs the app under Robolectric from its launcher intent through each tab's list, the row dialog,
 * favourites, the editor and the contact picker, checking what each step starts, shows, stores or
 * texts. setUp registers the contacts provider and clears the favourites singleton before each
 * test. start builds any activity an intent names, tabIntents reads each tab's content intent off
 * the launcher, choose taps a row and then a dialog item, and waitForSms polls for a text that may
 * arrive after the click returns.
 */
package draberix.quotations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.provider.Contacts;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.domob.android.ads.DomobAdView;
import com.android.providers.contacts.ContactsProvider;
import draberix.quotations.database.FavoritesManager;
import draberix.quotations.tabhost.SmsData;
import draberix.quotations.tabhost.WonderfulAdviceTab;
import draberix.quotations.tabhost.WonderfulEnglishTab;
import draberix.quotations.tabhost.WonderfulJokeTab;
import draberix.quotations.tabhost.WonderfulXinyuTab;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Each job run from the launcher, the way Android starts the app. */
@RunWith(RobolectricTestRunner.class)
public class QuotationsTest {

	@Before
	public void setUp() throws Exception {
		// Contacts.Phones URIs use the "contacts" authority, so this registration lets inserts and
		// queries on those URIs reach the provider's table.
		Robolectric.setupContentProvider(ContactsProvider.class, "contacts");
		// The favourites singleton keeps the first caller's context: give each test a fresh one.
		Field single = FavoritesManager.class.getDeclaredField("favoritesManager");
		single.setAccessible(true);
		single.set(null, null);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent intent) throws Exception {
		// The class comes from the intent's component, so the intent must be explicit; the
		// unchecked cast only fails where the caller assigns the result to a different activity
		// type.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static List<Intent> tabIntents() throws Exception {
		// The package manager supplies the launch intent, so this follows the manifest's launcher
		// entry; a launcher that is not a TabActivity fails here.
		TabActivity launcher = start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("draberix.quotations"));
		TabHost tabHost = launcher.getTabHost();
		List<Intent> intents = new ArrayList<Intent>();
		// These tags must match the ones the launcher gives its tabs, and this order sets the
		// index every test uses: 0 is the xinyu tab and 3 the english one.
		for (String tag : new String[] {"xinyu", "advice", "joke", "english"}) {
			intents.add(shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent());
		}
		return intents;
	}

	/** Taps a row of a tab's list, picks a dialog item and returns the row. */
	private static TextView choose(Activity tab, int position, int item) {
		// The list is the first child of the view that holds R.id.layout, so this depends on the
		// tab layout placing the list ahead of the ad area.
		ListView list = (ListView) ((ViewGroup) tab.findViewById(R.id.layout).getParent()).getChildAt(0);
		// Without populateItems the list has no child rows under Robolectric, and getChildAt would
		// return null.
		shadowOf(list).populateItems();
		TextView row = (TextView) list.getChildAt(position);
		list.performItemClick(row, position, position);
		// Dialog item indexes follow the order checked in
		// dialogOffersFourActionsAndCancelJustCloses: 0 forward, 1 edit, 2 favourite, 3 cancel.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return row;
	}

	private static ShadowSmsManager.TextSmsParams waitForSms() throws InterruptedException {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Polls up to 50 times at 20 ms, about one second, because the send may finish after the
		// click returns; null after that means nothing was sent.
		for (int i = 0; i < 50 && sms.getLastSentTextMessageParams() == null; i++) {
			Thread.sleep(20);
		}
		return sms.getLastSentTextMessageParams();
	}

	@Test
	public void launcherOpensFourTabs() throws Exception {
		List<String> classes = new ArrayList<String>();
		for (Intent intent : tabIntents()) {
			classes.add(intent.getComponent().getClassName());
		}
		assertEquals(Arrays.asList(WonderfulXinyuTab.class.getName(), WonderfulAdviceTab.class.getName(),
				WonderfulJokeTab.class.getName(), WonderfulEnglishTab.class.getName()), classes);
	}

	@Test
	public void eachTabListsItsMessagesWithAnAdBanner() throws Exception {
		List<Intent> tabs = tabIntents();
		// The first and last tabs share one list id; lists[t] and messages[t] pair by the tab
		// index from tabIntents.
		int[] lists = {R.id.myListView, R.id.myListView01, R.id.myListView02, R.id.myListView};
		String[][] messages = {SmsData.mLoverSms, SmsData.mFriendSms, SmsData.mHavefanSms, SmsData.mEnglishSms};
		for (int t = 0; t < 4; t++) {
			Activity tab = start(tabs.get(t));
			ListView list = tab.findViewById(lists[t]);
			String[] shown = new String[list.getAdapter().getCount()];
			for (int i = 0; i < shown.length; i++) {
				shown[i] = (String) list.getAdapter().getItem(i);
			}
			assertArrayEquals(messages[t], shown);
			assertTrue(((ViewGroup) tab.findViewById(R.id.layout)).getChildAt(0) instanceof DomobAdView);
		}
	}

	@Test
	public void dialogOffersFourActionsAndCancelJustCloses() throws Exception {
		Activity tab = start(tabIntents().get(0));
		choose(tab, 0, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("[转发, 编辑, 收藏, 取消]", Arrays.toString(shadowOf(dialog).getItems()));
		// Choosing cancel must leave the dialog closed, with no activity started and no toast
		// shown.
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(tab).getNextStartedActivity());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouriteIsStoredOnce() throws Exception {
		Activity tab = start(tabIntents().get(0));
		// This cursor is opened before any save and refreshed with requery, so its count includes
		// rows added after it was made.
		Cursor saved = FavoritesManager.getFavoritesManager(tab).getAllFavoritis();
		choose(tab, 0, 2);
		assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
		// Saving the same row again is refused with the already-saved toast, so the count stays 1;
		// row 1 holds a different message and raises the count to 2.
		choose(tab, 0, 2);
		assertEquals("已经收藏过！", ShadowToast.getTextOfLatestToast());
		saved.requery();
		assertEquals(1, saved.getCount());
		choose(tab, 1, 2);
		assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
		saved.requery();
		assertEquals(2, saved.getCount());

		// Saving from each tab closes every cursor that its check opens.
		for (Intent intent : tabIntents()) {
			Activity other = start(intent);
			final List<Cursor> cursors = new ArrayList<Cursor>();
			// Swaps the manager's private database for one on the same smswish file. Its cursor
			// factory records every cursor it makes, so each cursor that the save opens can be
			// checked for closing.
			Field db = FavoritesManager.class.getDeclaredField("myDb");
			db.setAccessible(true);
			db.set(FavoritesManager.getFavoritesManager(other), SQLiteDatabase.openDatabase(
					other.getDatabasePath("smswish").getPath(), new SQLiteDatabase.CursorFactory() {
						@Override
						public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver,
								String table, SQLiteQuery query) {
							cursors.add(new SQLiteCursor(driver, table, query));
							return cursors.get(cursors.size() - 1);
						}
					}, SQLiteDatabase.OPEN_READWRITE));
			choose(other, 0, 2);
			// An empty list would let the loop below pass without checking anything.
			assertFalse(cursors.isEmpty());
			for (Cursor cursor : cursors) {
				assertTrue(cursor.isClosed());
			}
		}
	}

	@Test
	public void forwardTextsOnlyTickedContacts() throws Exception {
		// Zoe goes in first but Amy is expected at row 0, so the picker must list by name (Amy,
		// Bob, Zoe), which puts Bob with 5552 at row 1.
		for (String[] entry : new String[][] {{"Zoe", "5553"}, {"Amy", "5551"}, {"Bob", "5552"}}) {
			ContentValues values = new ContentValues();
			values.put(Contacts.PeopleColumns.NAME, entry[0]);
			values.put(Contacts.PhonesColumns.NUMBER, entry[1]);
			RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.Phones.CONTENT_URI, values);
		}
		Activity tab = start(tabIntents().get(0));
		String text = choose(tab, 0, 0).getText().toString();
		Intent forward = shadowOf(tab).getNextStartedActivity();
		assertEquals(text, forward.getStringExtra(Intent.EXTRA_TEXT));
		SelectContacts select = start(forward);

		ListView list = select.findViewById(R.id.selectcontacts_ListView);
		shadowOf(list).populateItems();
		assertEquals(3, list.getChildCount());
		assertTrue(((CheckBox) list.getChildAt(0)).getText().toString().startsWith("Amy"));
		select.findViewById(R.id.sentSmsButton).performClick();
		// With no box ticked the send must text nobody; this waits the full second before it gets
		// null.
		assertNull(waitForSms());

		list.getChildAt(1).performClick();
		select.findViewById(R.id.sentSmsButton).performClick();
		ShadowSmsManager.TextSmsParams sms = waitForSms();
		assertEquals("5552", sms.getDestinationAddress());
		assertEquals(text, sms.getText());

		select.findViewById(R.id.aboutus_Button).performClick();
		Activity about = start(shadowOf(select).getNextStartedActivity());
		TextView aboutText = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(aboutText.getText().length() > 0);
		select.findViewById(R.id.goback_Button).performClick();
		assertTrue(select.isFinishing());
	}

	@Test
	public void editedTextGoesToSelectContacts() throws Exception {
		Activity tab = start(tabIntents().get(0));
		String text = choose(tab, 0, 1).getText().toString();
		Intent edit = shadowOf(tab).getNextStartedActivity();
		// The edit action passes the row's text under "msgstr", the key the editor reads.
		assertEquals(text, edit.getStringExtra("msgstr"));
		EditMsgSent editor = start(edit);
		EditText field = editor.findViewById(R.id.msg_EditText);
		assertEquals(text, field.getText().toString());
		field.setText(text + " edited");
		editor.findViewById(R.id.sentMsgButton).performClick();
		Intent forward = shadowOf(editor).getNextStartedActivity();
		assertEquals(SelectContacts.class.getName(), forward.getComponent().getClassName());
		assertEquals(text + " edited", forward.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void favoritesManagerStoresFindsAndDeletes() {
		FavoritesManager favorites = FavoritesManager.getFavoritesManager(RuntimeEnvironment.getApplication());
		// The manager must be opened before use and is closed at the end; addFavority returns the
		// new row id used below.
		favorites.open();
		favorites.addFavority("first");
		long id = favorites.addFavority("second");
		assertEquals(2, favorites.getAllFavoritis().getCount());
		assertEquals("second", favorites.getTheFavority(id).getString(1));
		assertTrue(favorites.deleteFavority(id));
		// A second delete of the same id finds no row and returns false, and a lookup of that id
		// then gives an empty cursor.
		assertFalse(favorites.deleteFavority(id));
		assertEquals(0, favorites.getTheFavority(id).getCount());
		assertEquals(1, favorites.getAllFavoritis().getCount());
		favorites.close();
	}
}
