// Stand-in for the Bukkit API: a projectile, such as a thrown potion, being launched.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class ProjectileLaunchEvent extends Event {

	private final Object entity;

	public ProjectileLaunchEvent(Object entity) {
		this.entity = entity;
	}

	public Object getEntity() {
		return entity;
	}

}
