/*
 * A marker type tying a view to its presenter type P; it declares no members.
 */
package com.ralreza.prototype

interface BaseView<P>
