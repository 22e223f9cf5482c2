/*
 * Declares indexed flag lookups, a name, a count, and four label accessors.
 */
package com.weldedor.android.xmediator.core.internal;

public interface ValueSource {
	Boolean getFlag(int index);

	String getName();

	int getCount();

	Boolean getOptionalFlag(int index);

	String getFirstLabel();

	String getSecondLabel();

	String getThirdLabel();

	String getFourthLabel();
}
