package com.dorrator.stub.api

fun mediaRoutes(api: ApiStandIn) {}
fun catalogRoutes(api: ApiStandIn) {}
fun playlistRoutes(api: ApiStandIn) {}
fun liveRoutes(api: ApiStandIn) {}
