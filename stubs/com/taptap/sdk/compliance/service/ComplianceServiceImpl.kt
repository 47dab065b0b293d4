// Stand-in for the TapTap SDK class com.taptap.sdk.compliance.service.ComplianceServiceImpl.
package com.taptap.sdk.compliance.service

import com.taptap.sdk.compliance.api.ComplianceService
import com.taptap.sdk.compliance.internal.TapComplianceInternal

/**
 * Stand-in: answers from TapComplianceInternal.
 */
class ComplianceServiceImpl : ComplianceService {
    override fun canPlay(): Boolean = TapComplianceInternal.canPlay
}
