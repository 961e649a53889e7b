/*
 * Groups empty marker classes, one per screen or component, under one object.
 */
package se.ur.android_player.utils

object TestTag {

    class ProductListing
    class ProductDetails

    class ProfileChoice

    class Featured
    class Explore
    class MyPage
    class MyPageCollection
    class FullScreenDialog
    class StartPage
    class ErrorView
    class ProductCard
    class AgeGroup
    class Settings

}
