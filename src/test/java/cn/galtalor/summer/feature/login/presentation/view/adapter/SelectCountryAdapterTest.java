/*
 * A Robolectric test of SelectCountryAdapter, the list behind the country-code picker. Countries
 * parsed from JSON are grouped by ListCountrySection into lettered sections. The adapter flattens
 * these into rows, where each section gives a header row followed by its countries. Header rows
 * are disabled and have no item. Clicking a country row posts a CountryCodeEvent on the default
 * EventBus and finishes the activity hosting the adapter. The test registers itself as a
 * subscriber to catch that event.
 */
package cn.galtalor.summer.feature.login.presentation.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.login.presentation.model.SelectCountryBean;
import cn.galtalor.summer.feature.login.presentation.weight.ListCountrySection;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.event.CountryCodeEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The country list: each section is a header row followed by its countries, and a tapped country
 * posts its dial code and closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryAdapterTest {

    /**
     * Set by onEvent when the adapter posts; null until then.
     */
    private CountryCodeEvent posted;

    /**
     * EventBus 2 finds subscriber methods named onEvent by their parameter type, so this receives
     * CountryCodeEvent posts while the test is registered.
     */
    public void onEvent(CountryCodeEvent event) {
        posted = event;
    }

    @Test
    public void rowsAreHeadersThenCountriesAndATapPostsTheCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectCountryAdapter adapter = new SelectCountryAdapter(activity);
        // The names are given out of alphabetical order, so the grouping and sorting show up in
        // the row positions.
        SelectCountryBean[] beans = JSONObject.parseArray(
                "[{\"name\":\"不丹\",\"code\":975},{\"name\":\"阿尔巴尼亚\",\"code\":355},{\"name\":\"比利时\",\"code\":32}]",
                SelectCountryBean.class).toArray(new SelectCountryBean[0]);
        // The sections go into the adapter's own list, and every count and position below is
        // derived from them.
        adapter.getSections().addAll(ListCountrySection.getSections(beans));

        // A: header, 阿尔巴尼亚; B: header, 比利时, 不丹 (sorted by pinyin).
        assertEquals(5, adapter.getCount());
        // Rows are 0 header A, 1 阿尔巴尼亚, 2 header B, 3 比利时, 4 不丹. That makes five rows from two
        // headers and three countries, and row 4 falls in section 1.
        assertTrue(adapter.isSectionHeader(0));
        assertFalse(adapter.isSectionHeader(1));
        assertTrue(adapter.isSectionHeader(2));
        assertEquals(1, adapter.getSectionForPosition(4));
        // A header row cannot be clicked and has no item behind it.
        assertFalse(adapter.isEnabled(2));
        assertNull(adapter.getItem(2));

        FrameLayout parent = new FrameLayout(activity);
        // Header rows show the section letter in their tv_name text.
        TextView header = (TextView) adapter.getView(2, null, parent).findViewById(R.id.tv_name);
        assertEquals("B", header.getText().toString());

        // The test object is registered only around the click and unregistered in finally, so the
        // default bus does not keep it after the test ends.
        EventBus.getDefault().register(this);
        try {
            adapter.getView(1, null, parent).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The numeric code 355 is posted with a leading plus sign.
        assertEquals("+355", posted.code);
        // The tap also closes the picker by finishing its activity.
        assertTrue(activity.isFinishing());
    }
}
