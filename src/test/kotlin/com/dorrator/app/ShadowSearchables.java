/*
 * Gives SearchManager a getSearchableInfo that loads the named activity's android.app.searchable
 * meta-data through the package manager. It then hands the parsed XML to SearchableInfo's
 * non-public getActivityMetaData, which is called by reflection.
 */
package com.dorrator.app;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

/**
 * Under Robolectric the search manager knows no searchable activity. This one reads the activity's
 * searchable meta-data as the system does, so a SearchView sends its query to that activity.
 */
@Implements(SearchManager.class)
public class ShadowSearchables {
    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName componentName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // GET_META_DATA is needed, or the returned info carries no meta-data to load. An unknown
        // component makes this call throw NameNotFoundException, which the throws clause passes
        // on.
        ActivityInfo info = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA);
        XmlResourceParser xml = info.loadXmlMetaData(pm, "android.app.searchable");
        // An activity without searchable meta-data gets null, the same as having no search info.
        if (xml == null) return null;
        return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, context),
                ClassParameter.from(XmlPullParser.class, xml),
                ClassParameter.from(ComponentName.class, componentName));
    }
}
