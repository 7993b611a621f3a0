package com.quavafen.wallpaper.realpage.home

import unnamed.Action

/**
 * Builds fresh HomePageParams from the controller's activity and page index on every invoke, so
 * the current controller values are used.
 */
internal class HomePageParamsAction(private val controller: WallpaperController) : Action {
    fun createParams(): HomePageParams {
        return HomePageParams(controller.getActivity(), controller.pageIndex)
    }

    override fun invoke(): HomePageParams {
        return createParams()
    }

}
