/*
 * Names the kinds of start page navigation bar; SubCategoriesNavBar is one shared object, while
 * the other two are plain classes compared by reference.
 */
package se.ur.android_player.domain.model.startpage

sealed class StartPageNavBarType {
    data object SubCategoriesNavBar : StartPageNavBarType()

    class CategoriesNavBar(
        val categories: List<*>,
        val moreCategories: List<*>,
        val natMinCategories: List<*>,
        val schoolCategories: List<*>,
    ) : StartPageNavBarType()

    class AgeGroupsNavBar(
        val ageGroups: List<*>,
    ) : StartPageNavBarType()
}
