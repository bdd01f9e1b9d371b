// Plain stand-in for the application's RestV2TreeResource, which is not part of this code.
package org.projectnessie.services.rest;

import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.jboss.resteasy.annotations.GZIP;

/** The same endpoints as version 1, under v2. */
@GZIP
@Path("v2/trees")
@Produces(MediaType.APPLICATION_JSON)
public class RestV2TreeResource extends RestTreeResource {
}
