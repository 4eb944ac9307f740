/*
 * Takes position updates (x, y, heading, time) as a callback, turns them into coordinates through
 * a map-version lookup, and writes the outcome back into the owning g instance. When the lookup
 * succeeds, it records the coordinates and a history entry, then publishes a BDLocation built from
 * the result array. All shared state lives in the owner. Updates are serialized because the method
 * is synchronized on this callback object.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class i implements m.a
{
  final g outer;

  i(g owner)
  {
    this.outer = owner;
  }

  public synchronized void a(double posX, double posY, double heading, long time)
  {
    // While the owner's n_2 flag is false, the update is dropped before anything is written.
    if (!this.outer.n_2)
      return;
    this.outer.J = 0.4D;
    this.outer.ae.a(posX, posY, heading, time);
    // The lookup takes the owner's floor string w plus the raw position. Slots 1 and 2 give
    // longitude and latitude, and slots 5, 6 and 8 supply radius, direction and speed further
    // down.
    double[] result = com.baidu.location.indoor.mapversion.b.a.a(this.outer.w, posX, posY, heading);
    // only a result whose status slot is 0 is used
    if ((result != null) && (result[0] != -1.0D) && (result[0] == 0.0D))
    {
      this.outer.I = result[2];
      this.outer.H = result[1];
      // The history is cleared once it holds more than 50 entries, so after this add it never
      // exceeds 51.
      if (this.outer.M.size() > 50)
        this.outer.M.clear();
      this.outer.M.add(this.outer.new h(this.outer.j_2.d(), posX, heading, posY));
      this.outer.u = (1 + this.outer.u);
      // Exceptions from here on are swallowed, and by then I, H, M and u have already been
      // updated.
      try
      {
        BDLocation location = new BDLocation();
        location.setLocType(161);
        location.setLatitude(result[2]);
        location.setLongitude(result[1]);
        location.setDirection((float)heading);
        Date date = new Date();
        location.setTime(this.outer.b_3.format(date));
        location.setFloor(this.outer.w);
        location.setBuildingID(this.outer.x);
        location.setBuildingName(this.outer.z);
        location.setParkAvailable(this.outer.C);
        location.setIndoorLocMode(true);
        if (this.outer.T)
        {
          location.setRadius(8.0F);
        }
        else
        {
          location.setRadius(15.0F);
        }
        location.setFusionLocInfo("res", result);
        location.setRadius((float)result[5]);
        location.setDirection((float)result[6]);
        location.setSpeed((float)result[8]);
        location.setNetworkLocationType("dr");
        // Only the copy, tagged dr2, is dispatched, while the original, tagged dr, goes to the
        // check on ae below.
        BDLocation copy = new BDLocation(location);
        copy.setNetworkLocationType("dr2");
        // hand the copy to the active receiver, otherwise report it directly
        if ((this.outer.U != null) && (this.outer.U.c()))
        {
          this.outer.U.a(copy);
        }
        else
        {
          g.access$8000(this.outer, copy, 21);
        }
        if (!g.e.access$7100(this.outer.ae, location, result[5], "dr"))
          this.outer.d();
      }
      catch (Exception ignored)
      {
      }
    }
  }
}
