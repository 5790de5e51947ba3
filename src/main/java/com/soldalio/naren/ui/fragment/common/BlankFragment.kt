/*
 * CommonFragment subclass whose only change is reporting that no back button shows.
 */
package com.soldalio.naren.ui.fragment.common

class BlankFragment : CommonFragment() {

    override fun isShowBackButton(): Boolean {
        return false
    }

}
