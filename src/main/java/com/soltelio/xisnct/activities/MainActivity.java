/*
 * Builds the start screen as a two-page ViewPager whose pages and tab labels both come from one
 * anonymous FragmentPagerAdapter. Position 0 gives the news fragment and the news title, and every
 * other position gives the partners fragment and title. The TabLayout copies those titles once it
 * is linked to the pager.
 */
package com.soltelio.xisnct.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.fragments.NoticiasFragment;
import com.soltelio.xisnct.fragments.ParceirosFragment;

/**
 * Activity inicial da aplicação, com as abas de "Notícias" e "Parceiros"
 *
 */

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager abasVP = (ViewPager) findViewById(R.id.abasVP);
        abasVP.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount caps positions at 0 and 1, so the partners branch only ever serves
                // position 1.
                return position == 0 ? new NoticiasFragment() : new ParceirosFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.news : R.string.partners);
            }
        });
        ((TabLayout) findViewById(R.id.abasTL)).setupWithViewPager(abasVP);
    }
}
