/*
 * Returns the binding class for each data-binding layout id, and turns a view's layout tag back
 * into that id by reflection on R.layout; DataBindingUtil reaches it through the merged mapper.
 * Unknown ids and tags yield null or 0.
 */
package com.brivilio.coldshowerpro;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AddShowerBinding;
import app.databinding.CalendarBinding;
import app.databinding.DataCardBinding;
import app.databinding.DayViewSwitchBinding;
import app.databinding.EventLogItemBinding;
import app.databinding.LogsBinding;
import app.databinding.PostsScrollBinding;
import app.databinding.ProfileBinding;
import app.databinding.TextViewBinding;
import databinding.AchievementDetailPopupBinding;
import databinding.ActivityBlogPostBinding;

/**
 * Maps each of the app's data-binding layouts to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout id needs exactly one line here. A layout absent from this chain gets null,
        // which lets the merged mapper try its other mappers.
        if (layoutId == R.layout.add_shower_menu) return new AddShowerBinding(component, view);
        if (layoutId == R.layout.fragment_calendar) return new CalendarBinding(component, view);
        if (layoutId == R.layout.blog_post) return new DataCardBinding(component, view);
        if (layoutId == R.layout.calendar_menu) return new DayViewSwitchBinding(component, view);
        if (layoutId == R.layout.shower_item_menu) return new EventLogItemBinding(component, view);
        if (layoutId == R.layout.fragment_progress) return new LogsBinding(component, view);
        if (layoutId == R.layout.fragment_blog) return new PostsScrollBinding(component, view);
        if (layoutId == R.layout.fragment_profile) return new ProfileBinding(component, view);
        if (layoutId == R.layout.calendar_day) return new TextViewBinding(component, view);
        if (layoutId == R.layout.achievement_detail_popup) return new AchievementDetailPopupBinding(component, view);
        if (layoutId == R.layout.activity_blog_post) return new ActivityBlogPostBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The id of the layout whose root has the tag "layout/NAME_0". */
    @Override
    public int getLayoutId(String tag) {
        // For example, the tag "layout/fragment_profile_0" gives fragment_profile, the part
        // between the prefix and the last underscore, and that R.layout field holds the id. The
        // tag must contain an underscore after the prefix for substring to succeed.
        if (tag == null || !tag.startsWith("layout/")) return 0;
        try {
            return R.layout.class.getField(tag.substring("layout/".length(), tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
