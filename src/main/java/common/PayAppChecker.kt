package common

/** The pay-app check under the name the VIP page uses. */
typealias PayAppChecker = util.AppInstallChecker
