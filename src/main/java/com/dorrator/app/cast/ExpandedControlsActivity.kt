package com.dorrator.app.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * Full-screen cast controller named in the cast options; the Cast framework opens it.
 */
class ExpandedControlsActivity : ExpandedControllerActivity()
