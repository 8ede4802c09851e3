/*
 * Holds a ControlBundle by passing it straight to BaseConfig.
 */
package app.control2

import app.control.ControlBundle
import app.control.config.BaseConfig

class ControlBundleHolder(controlBundle: ControlBundle)
    : BaseConfig(controlBundle)
