package se.ur.android_player.presentation.category

import se.ur.android_player.presentation.startpage.StartPageFragment

/**
 * @see StartPageFragment
 */
class CategoryFragment : StartPageFragment()
