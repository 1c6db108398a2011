/*
 * Immutable holder for an icon resource id, a type name and right-side text, exposed only through
 * getters.
 */
package com.selvono.rxb.home.XueQingFenXi.typeBean

class XueQingFenXiType(private val icon: Int,private val typeName: String,private val rightText: String){

    public fun  getIcon(): Int{
        return icon
    }
    public fun getRightText(): String{
        return rightText
    }
    public fun getTypeName(): String{
        return typeName
    }

}
