package com.zenlenix.client.fragment;

import android.support.v4.app.Fragment;

/**
 * The account page of the other version. Its screens use only its name, as the key of the
 * RefreshDataEvent that asks it to reload.
 */
public class MeFragment extends Fragment {
}
