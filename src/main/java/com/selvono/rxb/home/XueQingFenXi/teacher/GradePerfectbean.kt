/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

class GradePerfectbean {
    constructor()
}
