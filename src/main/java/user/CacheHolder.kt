package user

/** A web screen's holder for its page's cached state; BaseWebActivity keeps one per screen. */
class CacheHolder
