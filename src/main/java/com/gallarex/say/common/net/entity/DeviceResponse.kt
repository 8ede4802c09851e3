package com.gallarex.say.common.net.entity

/**
 * Result of POST /app/gather/device; nothing in the tree reads its fields yet.
 */
class DeviceResponse
