/*
 * Checks every layout registered in the generated DataBinderMapperImpl. It reads the mapper's
 * private tag table by reflection and inflates each layout through a themed inflater whose factory
 * turns fragment tags into FrameLayouts. For each binding it checks the class name and that every
 * public view or nested binding field is non-null after pending bindings run. A fresh inflater is
 * made for each layout, and the plain Application in the config keeps the app's own startup code
 * from running.
 */
package com.dorrator.app.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorrator.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Each layout of the app's binding mapper inflates to its Impl, with every view and included binding bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    /** The mapper's tag table, "layout/<name>_0" to the layout id: one entry for each layout it maps. */
    @Suppress("UNCHECKED_CAST")
    private fun mappedLayouts(): Map<String, Int> =
        Class.forName("com.dorrator.app.DataBinderMapperImpl\$InnerLayoutIdLookup").getDeclaredField("sKeys")
            .apply { isAccessible = true }.get(null) as Map<String, Int>

    /**
     * The app theme's inflater, with each declared <fragment> inflated as a plain view with its id,
     * so that only the layout and its binding are tested.
     */
    private fun themedInflater(): LayoutInflater {
        // The app theme is applied so that theme attributes used in the layouts can resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The inflater is cloned before the factory is set because a LayoutInflater takes a
        // factory only once, so the context's shared inflater is left untouched.
        return LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                    if (name != "fragment") null else FrameLayout(context).apply {
                        // The fragment's android:id is kept so that the binding still finds a view
                        // under that id. A tag with no id gets NO_ID.
                        id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID)
                    }

                // The overload without a parent forwards to the other one, so both entry points
                // handle fragments the same way.
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                    onCreateView(null, name, context, attrs)
            }
        }
    }

    @Test
    fun everyMappedLayoutInflatesToItsImplWithItsViewsBound() {
        val layouts = mappedLayouts()
        // The count is fixed, so adding a layout to the mapper or removing one means changing this
        // number too.
        assertEquals(49, layouts.size)
        // Sorting makes the layouts run, and fail, in the same order every time.
        for ((tag, layoutId) in layouts.toSortedMap()) {
            // Stripping the layout/ prefix and the _0 suffix leaves the layout name.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val inflater = themedInflater()
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(inflater.context), false)
            // The expected class is the layout name in upper camel case plus BindingImpl. For
            // example, item_media becomes ItemMediaBindingImpl.
            val impl = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
            // The layout name is the failure message, so a mismatch names its layout.
            assertEquals(name, impl, binding.javaClass.simpleName)
            // Runs any pending binding expressions now, with no variables set.
            binding.executePendingBindings()
            // The public fields for views and included bindings are declared on the generated
            // binding base class, which is the Impl's superclass.
            for (field in binding.javaClass.superclass.declaredFields) {
                val bound = View::class.java.isAssignableFrom(field.type) ||
                    ViewDataBinding::class.java.isAssignableFrom(field.type)
                // Only public view and binding fields are checked. A null one means a view or
                // included binding in the layout was not bound.
                if (bound && Modifier.isPublic(field.modifiers)) {
                    assertNotNull("$name: ${field.name}", field.get(binding))
                }
            }
        }
    }
}
