/*
 * Checks ServiceCenter's registry. A map from service interfaces to implementation classes is
 * built and passed to init with the application. getService then returns an instance of the mapped
 * class, the same one on every call, and returns null for an interface with no mapping.
 */
package app.services;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zendezo.base.util.servicemanager.AbstractBaseService;
import com.zendezo.base.util.servicemanager.IBaseService;
import com.zendezo.module.common.statistics.IStatisticsService;
import com.zendezo.module.common.statistics.StatisticsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServiceCenterTest {
    /**
     * Gives the lookup an IBaseService subtype that is absent from the mapping.
     */
    interface IUnregisteredService extends IBaseService {
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void servesOneInstancePerRegisteredInterfaceAndNullOtherwise() {
        // The raw casts let the interface serve as a Class<ServiceApi> key. putAllByClass then
        // copies these entries into the map type that init accepts.
        Map<Class<ServiceApi>, Class<? extends AbstractBaseService>> more = new HashMap<>();
        more.put((Class) IStatisticsService.class, StatisticsService.class);
        HashMap<Class<? extends ServiceApi>, Class<? extends AbstractBaseService>> mapping = new HashMap<>();
        HashMapExtKt.putAllByClass(mapping, more);
        ServiceCenter.init(RuntimeEnvironment.getApplication(), mapping);

        IStatisticsService service = ServiceCenter.getService(IStatisticsService.class);
        assertTrue(service instanceof StatisticsService);
        assertSame(service, ServiceCenter.getService(IStatisticsService.class));
        // init also keeps the application as the center's context.
        assertSame(RuntimeEnvironment.getApplication(), ServiceCenter.INSTANCE.getContext());
        assertNull(ServiceCenter.getService(IUnregisteredService.class));
    }
}
