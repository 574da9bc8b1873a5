/*
 * Passes the server session to ComponentServer and adds nothing else; the server
 * CallerPageGen.getTypedComponent casts its component to this type.
 */
package org.selrodor.addons.ui.table.customizer.caller.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.session.XMASessionServer;

/**
 * Server component of the caller program.
 */
public class CallerComponent extends ComponentServer {

	public CallerComponent(XMASessionServer session) {
		super(session);
	}
}
