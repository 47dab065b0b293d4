// Stand-in for the TapTap SDK interface com.taptap.sdk.compliance.api.ComplianceService.
package com.taptap.sdk.compliance.api

/**
 * Stand-in: the compliance module's service as other TapTap modules see it (here: whether a
 * player may play now).
 */
interface ComplianceService {
    fun canPlay(): Boolean
}
