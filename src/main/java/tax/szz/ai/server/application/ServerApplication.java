/*
 * Starts the Spring Boot application, whose component scan picks up the REST controller in the
 * subpackage below it.
 */
package tax.szz.ai.server.application;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServerApplication.class, args);
    }
}
