package draberix.quotations;

/**
 * One phone entry shown by SelectContacts; isselected is set when its row is ticked.
 */
public class ContactBean {
	private String name;
	private String phoneno;
	private boolean isselected;

	public ContactBean(String name, String phoneno) {
		this.name = name;
		this.phoneno = phoneno;
	}

	public String getName() {
		return name;
	}

	public String getPhoneno() {
		return phoneno;
	}

	public boolean isIsselected() {
		return isselected;
	}

	public void setIsselected(boolean isselected) {
		this.isselected = isselected;
	}
}
