package com.selvono.rxb.jixiao.bean

import java.io.Serializable

/**
 * The teams of an evaluation rule (or the ranking of a rule): each team with its members.
 * status is text in this reply ("1" is success).
 */
class TeamRuleDetailResp : Serializable {
    var status: String? = null
    var msg: String? = null
    var returnValue: MutableList<TeamRuleData> = ArrayList()

    /** One team (or one rank place) and its members. */
    class TeamRuleData : Serializable {
        var teamName: String? = null
        var rateGet: Int = 0
        var urlList: MutableList<UrlUser> = ArrayList()
    }

    /** One member: id, name, avatar and score. */
    class UrlUser : Serializable {
        var mobileId: Int = 0
        var userName: String? = null
        var headImageUrl: String? = null
        var score: String? = null
    }
}
