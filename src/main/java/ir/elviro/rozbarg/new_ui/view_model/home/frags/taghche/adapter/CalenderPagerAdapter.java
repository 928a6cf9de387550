/*
 * getItem builds a CalenderDayDetailFragment with its own DayDetailFragmentPresenter and passes
 * day, month and pager position as string arguments. getDateFromPosition formats the same position
 * as year/month/day. Both go through getMonthDay, so the pages and the labels agree.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.CalenderDayDetailFragment;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.presenter.DayDetailFragmentPresenter;

/**
 * One page per day of a Jalali year, in reverse: position 0 is the last day of the year and
 * position getCount() - 1 is the first.
 */
public class CalenderPagerAdapter extends FragmentStatePagerAdapter {

    private int totalDays;
    private int year;

    public CalenderPagerAdapter(FragmentManager fm, int totalDays, int year) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.totalDays = totalDays;
        this.year = year;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        int[] date = getMonthDay(position);
        CalenderDayDetailFragment fragment = new CalenderDayDetailFragment(new DayDetailFragmentPresenter());
        Bundle args = new Bundle();
        args.putString("day", String.valueOf(date[1]));
        args.putString("month", String.valueOf(date[0]));
        args.putString("pos", String.valueOf(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return totalDays;
    }

    public int getYear() {
        return year;
    }

    public String getDateFromPosition(int position) {
        int[] date = getMonthDay(position);
        return year + "/" + date[0] + "/" + date[1];
    }

    /**
     * The first six Jalali months have 31 days and the next six 30 (Esfand 29 or 30).
     */
    private int[] getMonthDay(int position) {
        // The position is mirrored: with totalDays 365, position 0 is day 365 and position 364 is
        // day 1.
        int dayOfYear = totalDays - position;
        // For example, day 186 gives month 6 day 31, and day 187 gives month 7 day 1. Day 365
        // gives 178 / 30 + 7 = 12 and 178 % 30 + 1 = 29.
        if (dayOfYear <= 186)
            return new int[]{(dayOfYear - 1) / 31 + 1, (dayOfYear - 1) % 31 + 1};
        return new int[]{(dayOfYear - 187) / 30 + 7, (dayOfYear - 187) % 30 + 1};
    }
}
