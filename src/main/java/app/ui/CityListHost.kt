package app.ui

import model.SectionItem

/** Shows the stored city list (the node picker, through NodeListUpdater). */
interface CityListHost {
    fun showCities(list: List<SectionItem>)
}
