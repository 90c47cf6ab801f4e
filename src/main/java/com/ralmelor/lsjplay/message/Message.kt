package com.ralmelor.lsjplay.message

//訊息model
data class Message(
    // the viewType
    var viewType: Int = MessageViewType().message,
    //訊息ID
    var messageId: String = "",
    //訊息標題
    var messageTitle: String = "",
    //訊息標題(繁中) //如果後台有傳就要拿來使用
    var messageCTitle: String = "",
    //上架的日期
    var publishedDate: String = ""
)
