/*
 * Supplies one page per catechism question to a ViewPager. Page position indexes straight into
 * Catechism.Questions, and getCount returns that list's size, so valid positions run from 0 to
 * size minus one. As a FragmentStatePagerAdapter subclass, it builds each page fragment on demand
 * through newInstance.
 */
package net.gardevia.newcitykatechismus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import net.gardevia.newcitykatechismus.fragments.CatechismQuestionPageFragment;
import net.gardevia.newcitykatechismus.models.Catechism;

public class CatechismPagerAdapter extends FragmentStatePagerAdapter {

    private Catechism mCatechism;

    public CatechismPagerAdapter(FragmentManager fm, Catechism catechism) {
        super(fm);
        mCatechism = catechism;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to the first question in the list, not to the question whose Nr is 0.
        return CatechismQuestionPageFragment.newInstance(mCatechism.Questions.get(position));
    }

    @Override
    public int getCount() {
        return mCatechism.Questions.size();
    }

    public Catechism getCatechism() {
        return mCatechism;
    }
}
