/*
 * Product storage shares the full ProductDataSource contract and adds no members.
 */
package se.ur.android_player.data.datasource

interface ProductStorage : ProductDataSource
