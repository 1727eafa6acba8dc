/*
 * Main screen with two swipeable tabs in a ViewPager. Position 0 shows Tab1 and position 1 shows
 * Tab2, titled from the TxtTab1 and TxtTab2 strings. onCreate also publishes the activity in the
 * static _Cont so that other classes can reach a Context.
 */
package com.dornelor.UniversalCode;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dornelor.esounds.R;

public class MainActivity extends FragmentActivity {

	/**
	 * Holds the most recently created instance; each onCreate replaces it, including recreation
	 * after a rotation.
	 */
	public static Context _Cont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_Cont = this;
		setContentView(R.layout.activity_main);
		ViewPager mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
	}

	class TabsAdapter extends FragmentPagerAdapter {

		TabsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// getCount returns 2, so only positions 0 and 1 reach this method.
			return position == 0 ? new Tab1() : new Tab2();
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(position == 0 ? R.string.TxtTab1 : R.string.TxtTab2);
		}
	}
}
