/*
 * True only when delete1v1FateMsgSecond is above zero; a missing config or a null value counts as
 * 0 and gives false.
 */
package app.config

import app.user.CommonConfigManager

/**
 * The one-click fate chat switch (config.FateSwitch.isEnabled and app.config.FeatureConfig.isEnabled
 * are this one): on while the app config gives fate messages a lifetime.
 */
object FateConfig {
    fun isAutoFateEnabled(): Boolean = (CommonConfigManager.getAppConfig()?.delete1v1FateMsgSecond ?: 0L) > 0L
}
