/*
 * Opens the local SQLite database that holds one table of saved message texts. The table is
 * created on first use and rebuilt whenever the version number rises.
 */
package draberix.quotations.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbAdapter extends SQLiteOpenHelper {
	
	private static final String TAG ="smswish_database";
	
	private static final String DB_NAME = "smswish";   //数据库名字   
	private static final int DB_VERSION = 1;           //数据库版本  
	static final String TABLE_NAME="mypavorites";      //表名
	
	public static final String PAVORITES_ID="_id";     //id
	public static final String PAVORITES_MSGSTR="mypavorites_msgstr";  //短信内容
	 
	/**
	 * Builds "create table mypavorites (_id integer primary key autoincrement, mypavorites_msgstr
	 * text not null);", so every row needs a non-null text.
	 */
	private static final String CREATE_TABLE_SQL = 
			"create table " + TABLE_NAME + " (" + PAVORITES_ID + " integer primary key autoincrement,"
			+ PAVORITES_MSGSTR + " text  not null" + ");";
	    
	public DbAdapter(Context context){
		super(context,DB_NAME,null,DB_VERSION);
		
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) { //创建数据库
		
		Log.i(TAG, "start to create table");
		
		db.execSQL(CREATE_TABLE_SQL);//执行建表语句
		
		Log.i(TAG, "create data table ok!!!!");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
	     //更新数据库
		 db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		 onCreate(db);
		
	}
    
		
}
