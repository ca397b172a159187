/*
 * Names the intent extra that MainActivity reads the member count from.
 */
package com.abc.niba.android.util;

public class MemberConstants {
    /** Extra of the ACTION_MEMBER_COUNT broadcast that holds the member count. */
    public static final String memberCountKey = "memberCount";
}
