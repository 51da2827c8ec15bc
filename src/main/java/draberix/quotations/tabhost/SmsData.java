package draberix.quotations.tabhost;

/**
 * The ready-made messages of the four tabs.
 */
public class SmsData {
	//心语
	public static final String[] mLoverSms = {
		"想你的时候，连风都是甜的。",
		"今天的月亮很圆，就像我想见你的心一样满。",
		"愿我们的每一天，都有彼此的问候。",
		"不管多远，我的心一直在你身边。",
	};

	//友情
	public static final String[] mFriendSms = {
		"朋友，好久不见，愿你一切安好！",
		"天冷了，记得多穿衣服，照顾好自己。",
		"祝你工作顺利，天天开心！",
		"有空一起喝杯茶，聊聊近况吧。",
	};

	//笑话
	public static final String[] mHavefanSms = {
		"我减肥成功了：昨天称是六十公斤，今天换了个秤，五十九。",
		"老师：你为什么上课睡觉？学生：因为下课要玩。",
		"我问闹钟：你为什么总是叫我？闹钟说：因为你设了我。",
	};

	//英文
	public static final String[] mEnglishSms = {
		"A friend in need is a friend indeed.",
		"Every day is a new beginning.",
		"Keep smiling, the world smiles with you.",
		"Good things take time.",
	};
}
