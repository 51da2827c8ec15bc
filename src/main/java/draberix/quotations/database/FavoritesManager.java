/*
 * Wraps the saved-texts table behind one shared instance. open() creates a DbAdapter and a
 * writable connection, and the add, delete and query methods all use that connection, so open must
 * run first and close ends it. Because every caller gets the same object, a later open replaces
 * the connection that earlier callers were using.
 */
package draberix.quotations.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class FavoritesManager {
	private static final String TAG ="smswish_favorites";

	//访问数据库的一些参数
	private DbAdapter dbAdapter;
	private SQLiteDatabase myDb;
	private final Context context;
	
	//单例模式
	private static FavoritesManager favoritesManager=null;
	private FavoritesManager(Context context){
		this.context=context;
	}
	/**
	 * Only the first caller's Context is kept; later calls return the existing instance and ignore
	 * their argument. The check is not synchronized.
	 */
	public static FavoritesManager getFavoritesManager(Context context){
		if(favoritesManager==null){
			favoritesManager=new FavoritesManager(context);
			Log.i(TAG, "进入单例 pavoritesManager 成功建立");
		}
		return favoritesManager;
	}
	
	public long addFavority( final String msg_str) { //插入数据
		ContentValues initialValues=new ContentValues();
		
		initialValues.put(DbAdapter.PAVORITES_MSGSTR, msg_str);
		
		// Returns the new row id, or -1 if the insert fails, for example a null text against the
		// not-null column.
		return myDb.insert(DbAdapter.TABLE_NAME, null, initialValues);
		
	} 
	
	public boolean deleteFavority(Long rowId){ //删除数据
		
		// For rowId 5 this builds the clause "_id=5". Since _id is the primary key, at most one
		// row is removed, and the result is true only when one was.
		return (myDb.delete(DbAdapter.TABLE_NAME, DbAdapter.PAVORITES_ID+"="+rowId,null)) > 0;
	    
	}
	
	public Cursor getAllFavoritis(){ //查询数据
		return myDb.query(DbAdapter.TABLE_NAME, new String[]{DbAdapter.PAVORITES_ID,DbAdapter.PAVORITES_MSGSTR}, null, null, null, null, null);
	}

	public Cursor getTheFavority(Long rowId){ //查询指定的数据
		    
		    // Passing null columns returns every column of the matching row.
		    Cursor cursor= myDb.query(DbAdapter.TABLE_NAME,null,DbAdapter.PAVORITES_ID+"="+rowId,null,null,null,null);
		    
			if(cursor != null){
			   // If no row matches, moveToFirst returns false and the empty cursor is still
			   // returned.
			   cursor.moveToFirst();
			}
			
			return cursor;
	}
	
	public void open(){
		Log.i(TAG, "open method is come in !");
		// Every call closes the previous helper's connection, then builds a new helper and
		// replaces myDb with a new writable connection.
		if(dbAdapter!=null) dbAdapter.close();
		dbAdapter=new DbAdapter(context);
		myDb=dbAdapter.getWritableDatabase();
	}
	public void close(){
		myDb.close();
		dbAdapter.close();
	}

}
