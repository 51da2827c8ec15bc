package draberix.quotations.database;

import android.content.Context;
import android.telephony.SmsManager;

import java.util.List;

/**
 * Sends one text by SMS to each number in the list; SelectContacts runs it on its own thread.
 */
public class MsgSentManager implements Runnable {
	private final List<String> numbers;
	private final String msgstr;

	public MsgSentManager(Context context, List<String> numbers, String msgstr) {
		this.numbers = numbers;
		this.msgstr = msgstr;
	}

	@Override
	public void run() {
		SmsManager smsManager = SmsManager.getDefault();
		for (String number : numbers) {
			smsManager.sendTextMessage(number, null, msgstr, null, null);
		}
	}
}
