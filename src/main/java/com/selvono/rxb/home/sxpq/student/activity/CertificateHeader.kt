/*
 * Heading row for the certificate section of the resume list, with item type 1.
 */
package com.selvono.rxb.home.sxpq.student.activity

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class CertificateHeader : MultiSectionEntity("获得的证书") {
    override fun getItemType(): Int {
        return 1
    }
}
