package woex;

import com.webobjects.eoapplication.EOInterfaceController;
import com.webobjects.eocontrol.EOEditingContext;

public class Studios extends EOInterfaceController
{
	/**
	 * Public constructor
	 */
	public Studios() {
		super();
	}

	/**
	 * Public constructor
	 * @param substitutionEditingContext the EOEditingContext that should be used by this interface controller
	 */
	public Studios(EOEditingContext substitutionEditingContext) {
		super(substitutionEditingContext);
	}
	
	/**
	 * Always returns false, so anything bound to this key gets a constant value.
	 */
	public boolean isNeverEnabled() {
		return false;
	}
}
