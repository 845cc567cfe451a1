/*
 * Shows a work series under a toolbar titled with its Chinese name, with two tabs in a ViewPager:
 * the series intro and its mobile suit list. Each tab's fragment receives the series id. The
 * series arrives as a Parcelable "ws" extra set by intentTo. Tab titles and fragments are built as
 * two parallel lists, so index i of one belongs to index i of the other.
 */
package top.onehundred.gundamwiki.ws;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import top.onehundred.gundamwiki.R;
import top.onehundred.gundamwiki.base.BaseActivity;
import top.onehundred.gundamwiki.common.model.WorkSeries;
import top.onehundred.gundamwiki.ms.MobileSuitListFragment;
import top.onehundred.onelib.views.FragmentAdapter;

public class WorkSeriesDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    WorkSeries ws;

    public static void intentTo(Context context, WorkSeries ws) {
        context.startActivity(new Intent(context, WorkSeriesDetailActivity.class)
                .putExtra("ws", ws));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_series_detail);
        ButterKnife.bind(this);
        // There is no null check: a missing "ws" extra fails on the next line.
        ws = getIntent().getParcelableExtra("ws");
        toolbar.setTitle(ws.name_cn);

        // Titles must stay in the same order as the fragments below: first the intro, second the
        // mobile suit list.
        List<String> titles = new ArrayList<>();
        titles.add("故事介绍");
        titles.add("机体");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WorkSeriesIntroFragment.newInstance(ws.id));
        fragments.add(MobileSuitListFragment.newInstance(ws.id));

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 is the mobile suit list, so the screen opens on that tab and not on the intro.
        tabLayout.getTabAt(1).select();
    }
}
