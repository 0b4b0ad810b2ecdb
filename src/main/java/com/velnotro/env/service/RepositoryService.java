/*
 * Holds one shared instance per service interface in public static fields. Other code reaches the
 * services through these fields. Each field is set to a new implementation when the class is
 * initialized, in declaration order, so a constructor that throws makes the whole class fail to
 * initialize. The fields are not final, so any code can replace an instance, and all later lookups
 * then see the replacement.
 */
package com.velnotro.env.service;

import com.velnotro.env.service.impl.AccountServiceImpl;
import com.velnotro.env.service.impl.CommodityServiceImpl;
import com.velnotro.env.service.impl.CommonServiceImpl;
import com.velnotro.env.service.impl.FoodServicelmpl;
import com.velnotro.env.service.impl.GamServiceImpl;
import com.velnotro.env.service.impl.GrowthServiceImpl;
import com.velnotro.env.service.impl.HotelServiceImpl;
import com.velnotro.env.service.impl.IndigeneServiceImpl;
import com.velnotro.env.service.impl.IntegralServiceImpl;
import com.velnotro.env.service.impl.InviteServiceImpl;
import com.velnotro.env.service.impl.NoteServiceImpl;
import com.velnotro.env.service.impl.OrderServiceImpl;
import com.velnotro.env.service.impl.PagepartServiceImpl;
import com.velnotro.env.service.impl.RouteServiceImpl;
import com.velnotro.env.service.impl.ScenicServiceImpl;
import com.velnotro.env.service.impl.SearchServiceImpl;
import com.velnotro.env.service.impl.SettingServiceImpl;
import com.velnotro.env.service.impl.SystemServiceImpl;
import com.velnotro.env.service.impl.TaskServiceImpl;
import com.velnotro.env.service.impl.TripServiceImpl;

public class RepositoryService {

    /**
     * Twenty services are built here, one instance each, all at the same moment on first use of
     * the class.
     */
    public static SystemService systemService = new SystemServiceImpl();
    public static RouteService routeService = new RouteServiceImpl();
    public static ScenicService scenicService = new ScenicServiceImpl();
    public static TripService tripService = new TripServiceImpl();
    public static PagepartService pagepartService = new PagepartServiceImpl();
    /**
     * The implementation class name is used exactly as written.
     */
    public static FoodService foodService = new FoodServicelmpl();
    public static HotelService hotelService = new HotelServiceImpl();
    public static SearchService searchService = new SearchServiceImpl();
    public static AccountService accountService = new AccountServiceImpl();
    public static IndigeneService indigeneSerivce = new IndigeneServiceImpl();
    public static GamService gamService = new GamServiceImpl();
    public static SettingService settingService = new SettingServiceImpl();
    public static CommodityService commodityService = new CommodityServiceImpl();
    public static CommonService commonService = new CommonServiceImpl();
    public static OrderService orderService = new OrderServiceImpl();
    public static IntegralService integralService = new IntegralServiceImpl();
    public static GrowthService growthService = new GrowthServiceImpl();
    public static InviteService inviteService = new InviteServiceImpl();
    public static NoteService noteService = new NoteServiceImpl();
    /**
     * Last field initialized; a new service must get its own field here to be reachable this way.
     */
    public static TaskService taskService = new TaskServiceImpl();

}
